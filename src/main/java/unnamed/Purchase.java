/*
 * Holds one purchase record as raw JSON text, a parsed JSONObject and a signature. The constructor
 * throws JSONException if the text does not parse as a JSON object. Two purchases are equal only
 * when both the JSON text and the signature match.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String originalJson;
    public final JSONObject jsonObject;
    public final String signature;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.jsonObject = new JSONObject(this.originalJson);
        // Reads static fields only; the values are not used.
        int sharedValue = SharedCounter.value;
        Object[] emptyArray = ImmutableArraySet.EMPTY_ARRAY;
    }

    public final int getPurchaseState() {
        // A purchaseState of 4 gives 2; any other value, or a missing key (default 1), gives 1.
        if (this.jsonObject.optInt("purchaseState", 1) != 4) {
            return 1;
        }
        return 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) obj;
        return TextUtils.equals(this.originalJson, purchase.originalJson) && TextUtils.equals(this.signature, purchase.signature);
    }

    @Override
    public final int hashCode() {
        // Hashes the JSON text alone, which stays consistent with equals because equal purchases
        // share that text.
        return this.originalJson.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.originalJson);
        // Both branches produce the same prefix; an empty JSON string just yields the prefix
        // alone.
        return valueOf.length() != 0 ? "Purchase. Json: ".concat(valueOf) : new String("Purchase. Json: ");
    }
}
