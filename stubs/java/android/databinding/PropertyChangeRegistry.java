// Stand-in for the data binding runtime library (android.databinding): the callback list behind
// BaseObservable, built on the served CallbackRegistry.
package android.databinding;

/**
 * Package-private here, while the library's PropertyChangeRegistry is a public class.
 */
class PropertyChangeRegistry
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    private static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> NOTIFIER_CALLBACK =
            new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender,
                        int propertyId, Void arg) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    PropertyChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    void notifyChange(Observable observable, int propertyId) {
        notifyCallbacks(observable, propertyId, null);
    }
}
