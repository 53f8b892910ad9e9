/*
 * Mutable row model with a label, an id and a checked flag. setSelected(true) also checks the
 * item, while setSelected(false) leaves checked as it was; getId returns null until setId is
 * called.
 */
package app.model2;

public class SelectableItem {
    private String label;
    private Long id;
    private Boolean selected;
    private boolean checked = false;

    public Long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setId(long value) {
        this.id = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public void setSelected(boolean value) {
        this.selected = value;
        if(value)
            checked = selected;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }
}
