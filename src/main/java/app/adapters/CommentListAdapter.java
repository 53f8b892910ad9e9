/*
 * Lists comment feed items for a contact, reusing row views through CommentViewHolder so each
 * row's views are looked up only when first inflated. For every row, getView fills the name, date,
 * comment text and avatar. It then wires the report action through ContentReporter with the host's
 * sequence number, token and the extContactId extra read from the host's bundle. setComments swaps
 * the backing list and refreshes the list.
 */
package app.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.images.ImageCache;
import app.calendar.AddressHandler;
import app.calendar.FeedDateFormatter;
import app.feed.FeedItem;
import app.imageloader.ImageLoader;
import app.ui2.MainView;
import report.ContentReporter;

import java.util.List;

public class CommentListAdapter extends BaseAdapter{

	/**
	 * Avatar image cache passed to ImageLoader for every row of this adapter.
	 */
	private ImageCache avatarLoader = new ImageCache(45);
	private LayoutInflater inflater;
	private List comments;
	private MainView host;
	private Long contactId;
	
	public CommentListAdapter(MainView hostActivity, List feedItems, Long contactId){
		inflater = (LayoutInflater) hostActivity.getHostActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		host = hostActivity;
		comments = feedItems;
		this.contactId = contactId;
	}
	
	public static class CommentViewHolder extends AddressHandler{
		public TextView dateView;
		public TextView commentView;
		public TextView nameView;
		public TextView reportView;
	}
	
	/**
	 * Items without a photo URL show the default contacts drawable; the others load through
	 * ImageLoader into the Drawee view.
	 */
	private void bindPhoto(AddressHandler handler, FeedItem addr, int position){
		if(addr.getPhotoUrl() == null)
			handler.photoView.setImageResource(R.drawable.contacts);
		else
			ImageLoader.load(handler.photoView, addr.getPhotoUrl(), avatarLoader);
	}

	public void setComments(List c){
		comments = c;
		notifyDataSetChanged();
	}
	
	public int getCount() {
		// A null list counts as empty, but getItem has no such guard, so the list must be set
		// before rows are requested.
		return comments == null ? 0 : comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		CommentViewHolder holder = null;
		
		// Reuse an existing view, if we can
		if (convertView == null){
			// Inflating with the parent but without attaching lets the row take the parent's
			// layout parameters while the list adds it itself.
			view = inflater.inflate(R.layout.comment_list_item, parent, false);
			holder = new CommentViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.who);
			holder.reportView = (TextView) view.findViewById(R.id.report_comment);
			holder.commentView = (TextView) view.findViewById(R.id.comment);
			holder.photoView = (SimpleDraweeView) view.findViewById(R.id.profile_picture);
			holder.dateView = (TextView) view.findViewById(R.id.date);
			view.setTag(holder);
		}else{
			holder = (CommentViewHolder) convertView.getTag();
			view = convertView;
		}
		
		FeedItem feedItem = (FeedItem) comments.get(position);
		holder.nameView.setText(feedItem.getRecruitName());
		holder.dateView.setText(FeedDateFormatter.format(feedItem));
		holder.commentView.setText(feedItem.getDisplayName());
		// Stores the current row index on the recycled holder, replacing the index of the row it
		// showed before.
		holder.position = position;
		bindPhoto(holder, feedItem, position);
		
		Bundle bundle = host.getExtras();
		String extContactId = bundle.getString("extContactId");
		
		// A new reporter is bound on every call, so the report click of a reused row carries the
		// current item's fields, with "C" and "Comment" fixed for comment content.
		ContentReporter reporter = ContentReporter.newInstance();
		reporter.bindReportClick(host, holder.reportView, host.getSequenceNumber()
				, host.getToken(), extContactId, "C", feedItem.getExtraInfo(), feedItem.getRecruitId(), contactId, "Comment"
				, feedItem.getSummary(), feedItem.getCategory(), feedItem.getDisplayName());
		
		return view;
	}
}
