/*
 * Gives no-op beforeTextChanged and afterTextChanged, so subclasses need only implement
 * onTextChanged.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class EmptyTextWatcher implements TextWatcher {
  
  public EmptyTextWatcher() { }
  
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
  
  public void afterTextChanged(Editable s) { }
  
}
