/*
 * Joins several child ListAdapters into one list. A global position is mapped to a child by
 * walking the children in order and subtracting each child's count until the position falls inside
 * one. View types are offset by the type counts of earlier children, and section arrays are
 * concatenated the same way. AdapterList holds the children and caches the enabled ones, and each
 * child gets an ObserverRelay so its data changes are re-announced by this adapter.
 */
package app.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import app.fastscroll.FastScrollAdapter;
import views.ViewListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompositeAdapter extends BaseAdapter implements SectionIndexer, FastScrollAdapter {
  
  /**
   * Children in the order added; that order is the order of their rows in the combined list.
   */
  protected AdapterList adapters = new AdapterList();
  
  public CompositeAdapter() { }
  
  @Override
  public boolean areAllItemsEnabled() { return false; }
  
  public void addAdapter(ListAdapter adapter) {
    adapters.add(adapter);
    // A separate relay is registered per child and never unregistered, so a change in any child
    // notifies the observers of this adapter.
    adapter.registerDataSetObserver(new ObserverRelay());
  }
  
  /**
   * The fast-scroll hooks return fixed values: an empty name here and section id 0 for every
   * position.
   */
  @Override
  public String getSectionName(int position, int section) {
    return "";
  }
  
  public void addView(View v) {
    // Single views default to ViewListAdapter, which keeps its own enablement; pass true to force
    // every row enabled.
    addViewEnabled(v, false);
  }
  
  public void addViewEnabled(View v, boolean enabled) {
    ArrayList<View> list = new ArrayList<View>(1);
    list.add(v);
    addViews(list, enabled);
  }
  
  public void addViews(List v, boolean enabled) {
    if (enabled) {
      addAdapter(new AllEnabledAdapter(v));
    } else {
      addAdapter(new ViewListAdapter(v));
    }
  }
  
  protected List getAdapters() {
    return adapters.getEnabledAdapters();
  }
  
  @Override
  public int getCount() {
    int total = 0;
    // Sum of the enabled children's counts, so zero with no children.
    for (ListAdapter adapter : (List<ListAdapter>)getAdapters()) {
      total += adapter.getCount();
    }
    return total;
  }
  
  @Override
  public Object getItem(int position) {
    // Example: with children of 2 and 3 rows, position 3 skips the first (3 >= 2, position becomes
    // 1) and returns item 1 of the second. A position past the end gives null.
    for (ListAdapter adapter : (List<ListAdapter>)getAdapters()) {
      int count = adapter.getCount();
      if (position < count) return adapter.getItem(position);
      position -= count;
    }
    return null;
  }
  
  @Override
  public long getItemId(int position) {
    for (ListAdapter adapter : (List<ListAdapter>)getAdapters()) {
      int count = adapter.getCount();
      if (position < count) return adapter.getItemId(position);
      position -= count;
    }
    // -1 marks a position beyond every child.
    return -1;
  }
  
  @Override
  public int getItemViewType(int position) {
    int type = 0;
    // Walks every entry, not only enabled ones, so type offsets line up with getViewTypeCount.
    // Example: child A has 2 rows and 1 type, B has 3 rows and 2 types; position 3 leaves A with
    // position 1 and offset 1, giving 1 plus B's type for its row 1.
    for (AdapterEntry entry : (List<AdapterEntry>)adapters.getEntries()) {
      if (entry.enabled) {
        int count = entry.adapter.getCount();
        if (position < count) return type + entry.adapter.getItemViewType(position);
        position -= count;
      }
      type += entry.adapter.getViewTypeCount();
    }
    return -1;
  }
  
  @Override
  public int getPositionForSection(int section) {
    int position = 0;
    for (ListAdapter adapter : (List<ListAdapter>)getAdapters()) {
      if (adapter instanceof SectionIndexer) {
        SectionIndexer indexer = (SectionIndexer) adapter;
        Object[] sections = indexer.getSections();
        int numSections = sections != null ? sections.length : 0;
        // A child with null sections counts as having none, and non-indexer children only add
        // their rows. Example: A has 10 rows and 2 sections; section 3 skips A (section 1,
        // position 10) and returns 10 plus the next indexer's position for its section 1. Unknown
        // sections give 0.
        if (section < numSections) {
          return position + indexer.getPositionForSection(section);
        }
        
        section -= (sections != null) ? numSections : 0;
      }
      
      int count = adapter.getCount();
      position += count;
    }
    
    return 0;
  }
  
  @Override
  public int getSectionForPosition(int position) {
    int section = 0;
    for (ListAdapter adapter : (List<ListAdapter>)getAdapters()) {
      int count = adapter.getCount();
      if (position < count) {
        if (adapter instanceof SectionIndexer) {
          return section + ((SectionIndexer)adapter).getSectionForPosition(position);
        }
        
        // A row from a child without a SectionIndexer maps to section 0, not to the total of
        // earlier sections.
        return 0;
      }
      
      if (adapter instanceof SectionIndexer) {
        Object[] sections = ((SectionIndexer)adapter).getSections();
        section += (sections != null) ? sections.length : 0;
      }
      
      position -= count;
    }
    
    return 0;
  }
  
  @Override
  public int getSectionId(int position, int section) {
    return 0;
  }
  
  @Override
  public Object[] getSections() {
    ArrayList arr = new ArrayList();
    for (ListAdapter adapter : (List<ListAdapter>)getAdapters()) {
      if (adapter instanceof SectionIndexer) {
        Object[] sections = ((SectionIndexer)adapter).getSections();
        if (sections != null) {
          for (Object s : sections) arr.add(s);
        }
      }
    }
    
    // An empty result is a zero-length String array; otherwise an Object array in child order.
    return (arr.size() == 0) ? new String[0] : arr.toArray(new Object[0]);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    for (ListAdapter adapter : (List<ListAdapter>)getAdapters()) {
      int count = adapter.getCount();
      // ListView recycles by view type and each child's types sit in their own range, so
      // convertView comes from a row of the same child.
      if (position < count) return adapter.getView(position, convertView, parent);
      position -= count;
    }
    
    return null;
  }
  
  @Override
  public int getViewTypeCount() {
    int count = 0;
    for (AdapterEntry entry : (List<AdapterEntry>)adapters.getEntries()) {
      count += entry.adapter.getViewTypeCount();
    }
    // ListView needs at least one view type, hence the floor of 1 when there are no children.
    return Math.max(count, 1);
  }
  
  @Override
  public boolean isEnabled(int position) {
    for (ListAdapter adapter : (List<ListAdapter>)getAdapters()) {
      int count = adapter.getCount();
      if (position < count) return adapter.isEnabled(position);
      position -= count;
    }
    // Positions past the end are reported disabled.
    return false;
  }
  
  /**
   * View list whose rows are all enabled; addViews uses it when enabled is true.
   */
  private static class AllEnabledAdapter extends ViewListAdapter {
    public AllEnabledAdapter(List v) { super(v); }
    
    @Override
    public boolean areAllItemsEnabled() { return true; }
    
    @Override
    public boolean isEnabled(int pos) { return true; }
  }
  
  /**
   * Pairs a child with a flag. add() always sets it true, and only enabled entries contribute
   * rows.
   */
  private static class AdapterEntry {
    ListAdapter adapter;
    boolean enabled;
    
    AdapterEntry(ListAdapter adapter, boolean enabled) {
      this.adapter = adapter;
      this.enabled = enabled;
    }
  };
  
  static class AdapterList {
    /**
     * AdapterEntry objects in insertion order.
     */
    protected ArrayList entries = new ArrayList();
    protected ArrayList enabledAdapters = null;
    
    void add(ListAdapter adapter) {
      entries.add(new AdapterEntry(adapter, true));
      enabledAdapters = null;
    }
    
    List<ListAdapter> getEnabledAdapters() {
      // The filtered list is built on first use and reused until add() clears it.
      if (enabledAdapters == null) {
        enabledAdapters = new ArrayList();
        for (AdapterEntry entry : (ArrayList<AdapterEntry>)entries) {
          if (entry.enabled) enabledAdapters.add(entry.adapter);
        }
      }
      return enabledAdapters;
    }
    
    List<AdapterEntry> getEntries() {
      return entries;
    }
  }
  
  /**
   * Inner rather than static so it can call this adapter's notify methods. onChanged and
   * onInvalidated are forwarded one to one.
   */
  class ObserverRelay extends DataSetObserver {
    @Override
    public void onChanged() { notifyDataSetChanged(); }
    
    @Override
    public void onInvalidated() { notifyDataSetInvalidated(); }
  }
};
