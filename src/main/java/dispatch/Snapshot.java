/*
 * Immutable Failure built from one value and three Actions. The fields are not matched to the
 * getters by name.
 */
package dispatch;

import functions.Action;

public final class Snapshot implements Failure {


    private final Object first;

    private final Action third;
    private final Action second;

    private final Action value;

    @Override
    public Action getFirst() {
        return third;
    }

    @Override
    public Action getThird() {
        return value;
    }

    @Override
    public Action getSecond() {
        return second;
    }

    @Override
    public Object getValue() {
        return first;
    }

    /**
     * For new Snapshot(v, a, b, c), getFirst returns a, getSecond returns b, getThird returns c
     * and getValue returns v.
     */
    public Snapshot(Object first, Action second, Action third, Action value) {
        this.first = first;
        this.third = second;
        this.second = third;
        this.value = value;
    }
}
