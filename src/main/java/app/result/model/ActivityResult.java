/*
 * Mutable holder for one activity result, its result code and optional Intent, with a toString
 * that shows both. ProxyResultListener builds one for each result it receives.
 */
package app.result.model;

import android.content.Intent;

public class ActivityResult {

    public int resultCode;
    public Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ActivityResult{" +
                "resultCode=" + resultCode +
                ", data=" + data +
                '}';
    }
}
