package com.bralera.gov.feature.mine;

/**
 * Posted after the current account was switched.
 */
public final class AccountChangedEvent {
}
