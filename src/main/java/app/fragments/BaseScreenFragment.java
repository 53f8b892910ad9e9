package app.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Common parent of the app's screens; the behaviour lives in BaseCheetahFragment.
 */
public abstract class BaseScreenFragment extends Fragment {

    /** Each screen may add its own toolbar items (onCreateOptionsMenu). */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
}
