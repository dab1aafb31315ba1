/*
 * Trusts a TLS chain when any of its gathered X509 trust managers accepts it. The constructor
 * loads the CaKeyStoreLoader key store and then the platform default trust store, turning each
 * into trust managers through the default TrustManagerFactory. Each check tries the managers in
 * the order they were added and returns on the first that accepts. If every manager refuses, the
 * last refusal is rethrown. getSSLContext builds a TLS context whose only trust manager is this
 * object, so connections made from it go through the same checks.
 */
package com.bralera.tyfeature.network;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

/**
 * HTTPS 证书校验: a chain is trusted when the CA key store of CaKeyStoreLoader (bundled roots plus
 * the device's CAs) or the system's default trust accepts it.
 */
public class HttpsTrustManager implements X509TrustManager {
    /**
     * Managers from the CaKeyStoreLoader store come before the default ones. The list is empty
     * when both factories fail, and then every check throws.
     */
    private final List<X509TrustManager> trustManagers = new ArrayList<>();

    public HttpsTrustManager() {
        KeyStore caKeyStore = null;
        try {
            // On an IOException caKeyStore stays null, and only the default trust store is used.
            caKeyStore = CaKeyStoreLoader.loadCaKeyStore(Utils.getApp());
        } catch (IOException e) {
            Timber.e(e);
        }
        if (caKeyStore != null) {
            addTrustManager(caKeyStore);
        }
        // null selects the system's default trust store
        addTrustManager(null);
    }

    private void addTrustManager(KeyStore keyStore) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // With a null key store the factory uses the platform's default trust store. A
            // GeneralSecurityException is logged, and that store adds no managers.
            factory.init(keyStore);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) trustManager);
                }
            }
        } catch (GeneralSecurityException e) {
            Timber.e(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Each refusal replaces this exception, so the one thrown comes from the last manager
        // tried. The generic message appears only when the list is empty.
        CertificateException failure = new CertificateException("no trust manager accepts the client chain");
        for (X509TrustManager trustManager : trustManagers) {
            try {
                trustManager.checkClientTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                failure = e;
            }
        }
        throw failure;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException failure = new CertificateException("no trust manager accepts the server chain");
        for (X509TrustManager trustManager : trustManagers) {
            try {
                trustManager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                failure = e;
            }
        }
        throw failure;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> issuers = new ArrayList<>();
        for (X509TrustManager trustManager : trustManagers) {
            // Issuers of all managers are joined as they are, so duplicates are not removed.
            issuers.addAll(Arrays.asList(trustManager.getAcceptedIssuers()));
        }
        return issuers.toArray(new X509Certificate[0]);
    }

    /**
     * A TLS context that checks server certificates with this trust manager.
     */
    public SSLContext getSSLContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers means no client certificate is offered. A null SecureRandom lets the
            // platform choose one.
            sslContext.init(null, new TrustManager[]{this}, null);
            return sslContext;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
