package interfaces;

import base.CommentsView;

/**
 * A screen fragment that takes the item and session values from its host (the comments screen).
 */
public interface ScreenFragment extends CommentsView {
}
