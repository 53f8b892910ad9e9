package data;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import java.util.List;

/**
 * Recruits returned by a contacts-on-demand request.
 */
public class RecruitListData {
    public final List<Recruit> recruits;

    public RecruitListData(List recruits) {
        this.recruits = recruits;
    }
}
