// Stand-in for the Fragmentation library's SwipeBackActivity, which no registry serves.
package me.yokeyword.fragmentation_swipeback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackActivity extends AppCompatActivity {
    private boolean swipeBackEnable = true;

    /** Adds the first screen into the container, without a back-stack entry. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /** Swiping back is a touch gesture; the stand-in only keeps the flag. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
