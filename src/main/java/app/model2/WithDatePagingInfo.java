/*
 * Abstract base holding four public string fields, with value equality and hashing over all four
 * and a parse of non_null_date into a Date. Subclasses inherit equals, so two objects match only
 * when they have the same runtime class and every field matches, nulls included.
 */
package app.model2;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import java.text.ParseException;
import java.util.Date;

public abstract class WithDatePagingInfo {

	private static final String LOG_TAG = "WithDatePagingInfo";

	public String main_date;
	public String non_null_date;
	public String utc_date;
	public String ord_type;

	/**
	 * Returns null when non_null_date is null or does not parse, logging the parse error instead
	 * of throwing it.
	 */
	public Date getDateInstNoTZ(){
		Date res = null;
		if (non_null_date != null){
			try {
				res = AppSubItem.formatterNoTZ.parse(non_null_date);
			} catch (ParseException e) {
				Log.e(LOG_TAG, "date parsser error " + e.getMessage());
			}
		}
		return res;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		WithDatePagingInfo that = (WithDatePagingInfo) o;

		if (main_date != null ? !main_date.equals(that.main_date) : that.main_date != null) return false;
		if (non_null_date != null ? !non_null_date.equals(that.non_null_date) : that.non_null_date != null)
			return false;
		if (utc_date != null ? !utc_date.equals(that.utc_date) : that.utc_date != null)
			return false;
		return ord_type != null ? ord_type.equals(that.ord_type) : that.ord_type == null;
	}

	/**
	 * Applies the same class check and four field checks as equals, without being an override.
	 */
	public boolean simpleEquals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		WithDatePagingInfo that = (WithDatePagingInfo) o;

		if (main_date != null ? !main_date.equals(that.main_date) : that.main_date != null) return false;
		if (non_null_date != null ? !non_null_date.equals(that.non_null_date) : that.non_null_date != null)
			return false;
		if (utc_date != null ? !utc_date.equals(that.utc_date) : that.utc_date != null)
			return false;
		return ord_type != null ? ord_type.equals(that.ord_type) : that.ord_type == null;
	}
	@Override
	public int hashCode() {
		// Null fields count as 0 and are folded with multiplier 31; with only main_date set to
		// "a", the result is 97 times 29791, which is 2889727.
		int result = main_date != null ? main_date.hashCode() : 0;
		result = 31 * result + (non_null_date != null ? non_null_date.hashCode() : 0);
		result = 31 * result + (utc_date != null ? utc_date.hashCode() : 0);
		result = 31 * result + (ord_type != null ? ord_type.hashCode() : 0);
		return result;
	}
}
