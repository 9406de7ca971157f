/*
 * JSON-backed response that can travel through a Parcel. writeToParcel stores the ObjectFactory
 * and then the JSON text, and the Parcel constructor reads them back in that same order. Instances
 * made with the no-argument constructor instead get both fields from initialize, which either
 * reuses a JSONObject found in the registry under AbstractJson or starts from an empty one.
 * getJson and getObjectFactory expose the two fields to ApiResponse2 and to subclasses.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.sdk.bridge.ObjectFactory;
import app.sdk.bridge.ObjectRegistry;

import sdk.logging.Logger;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ParcelableApiResponse extends ApiResponse2 implements Parcelable {
    /**
     * Android looks up this public static CREATOR to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ParcelableApiResponse> CREATOR = new ParcelableApiResponseCreator();
    public ObjectFactory objectFactory;
    public JSONObject jsonObject;

    public ParcelableApiResponse(Parcel parcel) {
        // The reads must mirror writeToParcel, factory first and JSON string second; this class's
        // loader resolves the parcelable's class.
        ObjectFactory factory = objectFactory = parcel.readParcelable(ParcelableApiResponse.class.getClassLoader());
        String json = parcel.readString();
        // A missing factory throws NullPointerException before the JSON text is parsed.
        Objects.requireNonNull(factory);
        JSONObject object;
        try {
            // Unparseable JSON does not throw out of the constructor; jsonObject is left null
            // instead.
            object = new JSONObject(json);
        } catch (JSONException e) {
            String.format("JSONException with msg = {%s} for the key {%s}", e.getMessage(), json);
            Objects.requireNonNull(Logger.logWriter);
            object = null;
        }
        jsonObject = object;
    }

    /**
     * Leaves both fields null until initialize(...) is called.
     */
    public ParcelableApiResponse() {
    }

    @Override
    public void initialize(ObjectFactory factory, ObjectRegistry objectRegistry) {
        objectFactory = factory;

        // The registry's object is used by reference, not copied, so later writes go straight into
        // that instance.
        if (objectRegistry != null && objectRegistry.containsKey("AbstractJson")) {
            jsonObject = (JSONObject) objectRegistry.get("AbstractJson");
        } else {
            // Only this branch requires a factory: with no AbstractJson entry a null factory
            // throws NullPointerException, while with one it is accepted.
            Objects.requireNonNull(objectFactory);
            jsonObject = new JSONObject();
        }

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(objectFactory, flags);
        // The order must match the Parcel constructor, and getJson() must be non-null here or
        // toString() throws.
        parcel.writeString(getJson().toString());
    }

    @Override
    public final JSONObject getJson() {
        return jsonObject;
    }

    @Override
    public final ObjectFactory getObjectFactory() {
        return objectFactory;
    }
}
