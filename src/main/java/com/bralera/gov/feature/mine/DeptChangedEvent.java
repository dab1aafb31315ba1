package com.bralera.gov.feature.mine;

/**
 * Posted after the default dept was saved to the account row.
 */
public final class DeptChangedEvent {
}
