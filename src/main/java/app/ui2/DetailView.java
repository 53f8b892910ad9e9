package app.ui2;

public interface DetailView extends MainView {
    void clearCache();
    /**
     * Takes a boxed Long, so null can be passed as the id.
     */
    void setRecruitId(Long oid);
    void setSearchQuery(String query);
    void sync();
    void loadMore();
}
