package app.model;

/**
 * Saved state of a filter screen: the switch and the three filter choices, both as selected and as
 * last applied.
 */
public class ApiResponse extends BaseModel {
    public int switchState;
    public int selectedFilter1;
    public int selectedFilter2;
    public int selectedFilter3;
    public int appliedSwitchState;
    public int appliedFilter1;
    public int appliedFilter2;
    public int appliedFilter3;
}
