/*
 * An empty final class with no fields or methods.
 */
package com.bralera.gov.feature.mine;

public final class MineStub {
}
