package app.fragments;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the app's screens; the behaviour lives in BaseCheetahFragment.
 */
public abstract class BaseScreenFragment extends Fragment {
}
