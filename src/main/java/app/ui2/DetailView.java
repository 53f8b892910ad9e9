/*
 * Adds activation, sync, return-to-main, and contact id or token callbacks to MainView.
 */
package app.ui2;

public interface DetailView extends MainView {
    void showActivation();
    void onContactIdReceived(Long oid);
    void onTokenReceived(String query);
    void sync();
    void onMainRequested();
}
