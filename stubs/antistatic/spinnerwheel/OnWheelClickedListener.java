// Stand-in for antistatic.spinnerwheel.OnWheelClickedListener (android-spinnerwheel, not served).
package antistatic.spinnerwheel;

public interface OnWheelClickedListener {
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
