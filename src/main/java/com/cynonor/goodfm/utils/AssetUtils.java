/*
 * Reads a whole file from the app's assets and returns it as a string decoded with the given
 * charset name, closing the stream whatever happens.
 */
package com.cynonor.goodfm.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {
    public static String readAssets(AssetManager am, String path, String charsetName) throws IOException {
        InputStream is = null;
        String text = null;
        try
        {
            is = am.open( path );
            // Read the entire asset into a local byte buffer.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }

            // Decoding runs once on the full byte array, so a multi-byte character split across
            // two 8192-byte reads still decodes correctly.
            text = new String(out.toByteArray(), charsetName);
        }
        finally
        {
            if(is != null) {
                try {
                    is.close();
                } catch (IOException e) {}
            }

        }
        return text;
    }
}
