/*
 * Contract for a dialog that edits a ComplexAttribute. The dialog is bound to an attribute with a
 * context and a selected quantity, exposes timing values and default and selected flag arrays, and
 * fills in an AlertDialog.Builder.
 */
package app.ui2;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

public interface AttributeDialogView {
    void bindAttribute(ComplexAttribute attribute, String context, int selectedQuantity);
    long getStartTime();
    long getDuration();
    long getOffset();
    boolean[] getDefaultFlags();
    boolean[] getSelectedFlags();
    void setDefaultFlags(boolean[] flags);
    void setSelectedFlags(boolean[] flags);
    void setFlag(int index, boolean checked);
    void buildDialog(AlertDialog.Builder builder);
}
