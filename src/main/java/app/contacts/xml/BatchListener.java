/*
 * Abstract sink for contact batches; ContactParser flushes to it once its list passes
 * getBatchSize.
 */
package app.contacts.xml;

import java.util.List;

public abstract class BatchListener
{
	private int batchSize = 2000;
	
	public abstract int getBatchThreshold();
	public abstract void onBatchReady(List contacts);
	
	public int getBatchSize() {
		return batchSize;
	}
}
