// Stand-in for DSBridge-Android (wendu.dsbridge), which no registry here serves.
// Written from the app's callers: the handler an asynchronous JavaScript-facing method gets;
// complete(value) sends the value back to the page's callback.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
