// Stands in for the KS3 SDK's Ks3ClientConfiguration.
package com.ksyun.ks3.services;

/**
 * Connection settings of a Ks3Client.
 */
public class Ks3ClientConfiguration {

    int connectionTimeout = 10000;
    int socketTimeout = 30000;

    public static Ks3ClientConfiguration getDefaultConfiguration() {
        return new Ks3ClientConfiguration();
    }
}
