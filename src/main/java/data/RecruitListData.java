package data;

import java.util.List;

/**
 * Recruits returned by a contacts-on-demand request.
 */
public class RecruitListData {
    public final List recruits;

    public RecruitListData(List recruits) {
        this.recruits = recruits;
    }
}
