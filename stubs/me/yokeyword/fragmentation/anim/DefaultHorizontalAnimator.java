// Stand-in for the Fragmentation library's DefaultHorizontalAnimator, which no registry serves.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
