package app.projection;

import app.moment.Moment;
import app.moment.MomentProjection;
import app.momentview.ReadableMoment;

/**
 * A moment that also offers a projection of itself.
 */
public interface ProjectedMoment extends Moment, ReadableMoment {

    /**
     * Gets a projection of this moment.
     * 
     * @return the projection
     */
    MomentProjection getProjection();

}
