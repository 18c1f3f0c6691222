/*
 * Stand-in for the Graph service (the service is not rebuilt). It answers on the main thread,
 * after executeAsync returns, from the signed-in user the token belongs to: GET of "/me" or
 * "/<the user's id>" gives the user's id and those of the requested "fields" the user has;
 * DELETE of "/me/permissions/" revokes the token. With no token, a revoked one or another node,
 * the answer has no JSON.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
            HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(answer())));
    }

    private JSONObject answer() {
        if (accessToken == null || accessToken.isRevoked()) {
            return null;
        }
        JSONObject user = accessToken.getUser();
        try {
            if (httpMethod == HttpMethod.DELETE && graphPath.equals("/me/permissions/")) {
                accessToken.revoke();
                return new JSONObject().put("success", true);
            }
            if (httpMethod == HttpMethod.GET
                    && (graphPath.equals("/me") || graphPath.equals("/" + user.optString("id")))) {
                JSONObject node = new JSONObject().put("id", user.optString("id"));
                String fields = parameters == null ? "" : parameters.getString("fields", "");
                for (String field : fields.split(",")) {
                    if (user.has(field)) {
                        node.put(field, user.get(field));
                    }
                }
                return node;
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }
}
