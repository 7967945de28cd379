package shared.base.common.mvp.settings;

/** Told how closing the account went. */
public interface SettingsView {
    void onCancellationSuccess();

    void onCancellationFailed(String message);
}
