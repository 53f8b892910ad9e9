// Stand-in for antistatic.spinnerwheel.OnWheelChangedListener (android-spinnerwheel, not served).
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
