/*
 * Process-wide singleton that exposes the read and write sides of a single ReentrantReadWriteLock.
 * Many readers can hold it at once, while a writer holds it alone. Each lock call must be paired
 * with the matching unlock on the same thread; unlocking without holding the lock throws
 * IllegalMonitorStateException.
 */
package app.util;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LockManager {

	private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
	private final Lock readLock = rwLock.readLock();
	private final Lock writeLock = rwLock.writeLock();
	 
	private static final LockManager instance = new LockManager();
	public static LockManager getInstance() { return instance; }
	
	public void unlockRead() {
		readLock.unlock();
	}

	public void unlockWrite() {
		writeLock.unlock();
	}
	
	public void lockRead() {
		readLock.lock();
	}
	
	public void lockWrite() {
		writeLock.lock();
	}
	
}
