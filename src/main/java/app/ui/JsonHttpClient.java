/*
 * Makes blocking HTTP requests and parses the reply as JSON; one method expects an object and the
 * other an array. Both encode the params map as a form query and send it in the URL for GET or as
 * the request body for any other method. They then read the reply line by line and parse it, and
 * every error is logged and gives null. The latest reply text and parse result also go into static
 * fields shared by all instances, while the connection belongs to the instance and is disconnected
 * after each call.
 */
package app.ui;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
  /**
   * Static, so it holds the last object parsed by any instance.
   */
  public static JSONObject jsonObject;
  public static JSONArray jsonArray;
  /**
   * Set before parsing, so it keeps the reply text even when parsing then fails.
   */
  public static String response = "";
  public static InputStream inputStream;
  public HttpURLConnection connection = null;

  public JsonHttpClient() {
  }

  /**
   * Sends params as a form-encoded query, in the URL for GET and as the body otherwise, then
   * parses the reply as a JSON object. Errors are logged, not thrown, and give null.
   */
  public JSONObject fetchJsonObject(String urlAddress, String method, Map<String, String> params)
  {
    try {
      // Uri.Builder percent-encodes keys and values and joins them in the map's iteration order,
      // so {q: "a b", n: "2"} gives q=a%20b&n=2.
      Uri.Builder uriBuilder = new Uri.Builder();
      if (params != null) {
        Set<Map.Entry<String, String>> set = params.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        Map.Entry<String, String> entry;
        while (it.hasNext()) {
          entry = it.next();
          uriBuilder.appendQueryParameter(
            entry.getKey(), entry.getValue());
        }

      }

      String query = "";
      // With no params the builder has no query and returns null, so query stays empty.
      if (uriBuilder.build().getEncodedQuery() != null) {
        query = uriBuilder.build().getEncodedQuery();
      }

      if ("GET".equals(method))
      {
        // The ? is added even when query is empty.
        urlAddress = urlAddress + "?" + query;
        this.connection = ((HttpURLConnection)new URL(urlAddress).openConnection());
        this.connection.setRequestMethod(method);
      }
      else
      {
        this.connection = ((HttpURLConnection)new URL(urlAddress).openConnection());
        this.connection.setRequestMethod(method);
        this.connection.setDoOutput(true);
        this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The length comes from the same default-charset bytes that are written next, so the
        // header and the body agree.
        this.connection.setRequestProperty("Content-Length", String.valueOf(query.getBytes().length));
        // Writing to the output stream opens the connection, so the connect() below does nothing
        // more on this path.
        this.connection.getOutputStream().write(query.getBytes());
      }
      this.connection.connect();

      // For an HTTP error status, getInputStream throws IOException, which is caught below and
      // gives null.
      inputStream = this.connection.getInputStream();
      BufferedReader reader = new BufferedReader(new InputStreamReader(
        inputStream));

      StringBuilder stringBuilder = new StringBuilder();
      String line = null;
      while ((line = reader.readLine()) != null) {
        // Line breaks are normalized to \n, which does not change how the JSON parses.
        stringBuilder.append(line + "\n");
      }
      inputStream.close();
      response = stringBuilder.toString();

      // Throws JSONException unless the reply is a JSON object.
      jsonObject = new JSONObject(response);
      return jsonObject;
    }
    catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    catch (ProtocolException e1) {
      e1.printStackTrace();
    }
    catch (IOException e2)
    {
      e2.printStackTrace();
    } catch (JSONException e) {
      Log.e("JSON Parser", "Error parsing data " + e.toString());
    } catch (Exception e) {
      Log.e("Exception", "Error parsing data " + e.toString());
    } finally {
      // Also closes the reply stream when reading it failed.
      if (this.connection != null) {
        this.connection.disconnect();
      }
    }

    // After a failure this returns null; jsonObject keeps the last good result.
    return null;
  }

  /**
   * Uses the same request steps as fetchJsonObject, but the reply must be a JSON array; a reply
   * that is an object fails to parse and gives null.
   */
  public JSONArray fetchJsonArray(String urlAddress, String method, Map<String, String> params) {
    try {
      Uri.Builder uriBuilder = new Uri.Builder();
      if (params != null) {
        Set<Map.Entry<String, String>> set = params.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        Map.Entry<String, String> entry;
        while (it.hasNext()) {
          entry = it.next();
          uriBuilder.appendQueryParameter(
            entry.getKey(), entry.getValue());
        }

      }

      String query = "";
      if (uriBuilder.build().getEncodedQuery() != null) {
        query = uriBuilder.build().getEncodedQuery();
      }

      if ("GET".equals(method))
      {
        urlAddress = urlAddress + "?" + query;
        this.connection = ((HttpURLConnection)new URL(urlAddress).openConnection());
        this.connection.setRequestMethod(method);
      }
      else
      {
        this.connection = ((HttpURLConnection)new URL(urlAddress).openConnection());
        this.connection.setRequestMethod(method);
        this.connection.setDoOutput(true);
        this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        this.connection.setRequestProperty("Content-Length", String.valueOf(query.getBytes().length));
        this.connection.getOutputStream().write(query.getBytes());
      }
      this.connection.connect();

      inputStream = this.connection.getInputStream();
      BufferedReader reader = new BufferedReader(new InputStreamReader(
        inputStream));

      StringBuilder stringBuilder = new StringBuilder();
      String line = null;
      while ((line = reader.readLine()) != null) {
        stringBuilder.append(line + "\n");
      }
      inputStream.close();
      response = stringBuilder.toString();

      // Parses into the static jsonArray, which keeps its previous value when this call fails.
      jsonArray = new JSONArray(response);
      return jsonArray;
    }
    catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    catch (ProtocolException e1) {
      e1.printStackTrace();
    }
    catch (IOException e2)
    {
      e2.printStackTrace();
    } catch (JSONException e) {
      Log.e("JSON Parser", "Error parsing data " + e.toString());
    }
    catch (Exception e) {
      Log.e("Exception", "Error parsing data " + e.toString());
    } finally {
      // Runs even after the return in the try, so every call ends with its connection
      // disconnected.
      if (this.connection != null) {
        this.connection.disconnect();
      }
    }

    return null;
  }
}
