/*
 * Builds an in-memory KeyStore of trusted root certificates: two X.509 CA certificates read from
 * the app's assets, then every certificate the platform's AndroidCAStore exposes, copied in under
 * its own alias. Checked certificate, key store and IO failures are logged, not thrown, so the
 * caller gets whatever was loaded so far, or null if the KeyStore could not be created. The asset
 * streams are closed in the finally block, and an IOException from closing them reaches the
 * caller.
 */
package com.bralera.tyfeature.network;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;

/**
 * 加载证书
 */
public class CaKeyStoreLoader {

    public static KeyStore loadCaKeyStore(Context context) throws IOException {
        CertificateFactory certificateFactory;
        // Stays null, and is returned as null, when KeyStore.getInstance fails and the catch only
        // logs.
        KeyStore keyStore = null;
        InputStream digiCa = null;
        InputStream signCa = null;
        try {
            AssetManager assets = context.getAssets();
            certificateFactory = CertificateFactory.getInstance("X.509");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null initialises an empty store; setCertificateEntry throws
            // KeyStoreException on a store that was never loaded.
            keyStore.load(null, null);
            digiCa = assets.open("ca/DigiCertGlobalRootCA.crt");
            signCa = assets.open("ca/GlobalSignRootCA.crt");
            keyStore.setCertificateEntry("digiCa", certificateFactory.generateCertificate(digiCa));
            keyStore.setCertificateEntry("signCa", certificateFactory.generateCertificate(signCa));
            // A system certificate whose alias equals "digiCa" or "signCa" would replace the
            // bundled entry, because it is added afterwards.
            KeyStore instance = KeyStore.getInstance("AndroidCAStore");
            instance.load(null);
            // Failures while copying the system CAs are only logged; the bundled CAs stay usable
            try {
                Enumeration<String> aliases = instance.aliases();
                while (aliases.hasMoreElements()) {
                    String nextElement = aliases.nextElement();
                    keyStore.setCertificateEntry(nextElement, instance.getCertificate(nextElement));
                }
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        } catch (SecurityException e) {
            timber.log.Timber.e(e);
        } catch (CertificateException e) {
            timber.log.Timber.e(e);
        } catch (NoSuchAlgorithmException e) {
            timber.log.Timber.e(e);
        } catch (KeyStoreException e) {
            timber.log.Timber.e(e);
        } catch (IOException e) {
            timber.log.Timber.e(e);
        } finally {
            if (digiCa != null) {
                digiCa.close();
            }
            if (signCa != null) {
                signCa.close();
            }
        }
        return keyStore;
    }

}
