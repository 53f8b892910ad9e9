package app.fragments;

import android.util.Log;
import android.view.KeyEvent;

import app.model.BaseModel;
import app.util.AnalyticsTracker;

import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;

public abstract class DirectoryFragment<FT extends BaseModel>
        extends BaseCheetahFragment<FT>{

    protected String authToken;
    protected Long lastUpdated;

    /**
     * Order matters: base state is restored first, token and timestamp are read from the
     * controller, onPrepareLoad runs, and only then is the directory loaded with those values.
     */
    @Override
    protected void restoreState(BaseModel stateWrapper){
        super.restoreState(stateWrapper);

        lastUpdated = fragmentController.getSequenceNumber();
        authToken = fragmentController.getToken();

        onPrepareLoad();

        loadDirectorySafely();
    }

    /**
     * No-op by default; subclasses fill the directory here and may throw.
     */
    protected void loadDirectory() throws DCDirectoryException{

    }

    /**
     * Load failures are logged and reported, not rethrown, so the fragment still attaches; a null
     * exception message is reported as "fill directory".
     */
    protected void loadDirectorySafely(){
        try{
            loadDirectory();
        } catch(DCDirectoryException e){
            AnalyticsTracker.logStackFrame("BaseCheetahFragment", e.getMessage() != null ? e.getMessage() : "fill directory", e);
            Log.e("BaseCheetahFragment", "Failed to load ListFragment with data", e);
        }
    }

    /**
     * Process a hardware key press KeyEvent. If not processed, false is returned.
     *
     * @param keyCode the key code that was pressed
     * @param keyEvent a description of the keypress event
     * @return true if the key press is handled
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent){

        return false;
    }
}
