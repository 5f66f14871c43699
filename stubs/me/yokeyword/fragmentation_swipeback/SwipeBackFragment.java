// Stand-in for the Fragmentation library's SwipeBackFragment, which no registry serves.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class SwipeBackFragment extends Fragment {
    private boolean swipeBackEnable = true;

    /** Opens fragment over this one in the same container; back returns here. */
    public void start(Fragment fragment) {
        requireFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Replaces this fragment by the given one (no back-stack entry). Safe during onCreateView: commit() runs later. */
    public void startWithPop(Fragment fragment) {
        requireFragmentManager().beginTransaction()
                .remove(this)
                .add(getId(), fragment)
                .commit();
    }

    /** Goes back to the previous screen. */
    public void pop() {
        requireFragmentManager().popBackStack();
    }

    /** Swiping back is a touch gesture; the stand-in only keeps the flag. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}
