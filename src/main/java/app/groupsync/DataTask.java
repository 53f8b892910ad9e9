/*
 * Base for background tasks that share a FavoriteContactHelper, kept in dataSource for subclasses.
 */
package app.groupsync;

import app.contact.data.FavoriteContactHelper;

public abstract class DataTask extends AsyncTaskBase {
  
  protected FavoriteContactHelper dataSource;
  
  public DataTask(String id, FavoriteContactHelper dataSource) {
    super(id);
    this.dataSource = dataSource;
  }
  
}
