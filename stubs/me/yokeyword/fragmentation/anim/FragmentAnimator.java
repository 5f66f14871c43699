// Stand-in for the Fragmentation library's FragmentAnimator, which no registry serves.
package me.yokeyword.fragmentation.anim;

/** Transition animations of fragment changes; this stand-in keeps none (plain switches). */
public class FragmentAnimator {
}
