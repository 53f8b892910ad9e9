/*
 * A DataRecord that holds the outcome of a parsed request. The constructors that take a
 * SyncDataSource copy its isAuthenticated and getSessionToken values at that moment, so the
 * request must have run before one is built. getTitle returns cursor and isEmpty returns hasMore.
 */
package app.contacts.xml;

import app.sync.model.DataRecord;
import app.sync.model.SyncDataSource;

import java.util.List;

class ParsedResult implements DataRecord<Object> {
	private List contacts;
	private boolean hasMore = false;
	private String cursor = null;
	private Object data = null;
	/**
	 * Nothing shown assigns this again, so getCount returns -7 for every instance.
	 */
	private int errCode = -7;

	ParsedResult(List contacts, boolean hasMore, String cursor) {
		this.contacts = contacts;
		this.hasMore = hasMore;
		this.cursor = cursor;
	}

	/**
	 * contacts and data stay null here.
	 */
	ParsedResult(SyncDataSource request) {
		this.hasMore = request.isAuthenticated();
		this.cursor = request.getSessionToken();
	}

	ParsedResult(Object data, SyncDataSource request) {
		this.contacts = null;
		this.data = data;
		this.hasMore = request.isAuthenticated();
		this.cursor = request.getSessionToken();
	}

	ParsedResult(Object data, SyncDataSource request, List contacts) {
		this.contacts = contacts;
		this.data = data;
		this.hasMore = request.isAuthenticated();
		this.cursor = request.getSessionToken();
	}

	@Override
	public String getTitle() {
		return cursor;
	}

	@Override
	public int getCount() {
		return errCode;
	}

	@Override
	public boolean isEmpty() {
		return hasMore;
	}

	@Override
	public List getItems() {
		return contacts;
	}

	@Override
	public Object getData() {
		return data;
	}
}
