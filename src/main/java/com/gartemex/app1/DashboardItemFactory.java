package com.gartemex.app1;

/**
 * Contract for creating a view for dashboard content items
 */
public interface DashboardItemFactory extends ViewFactory {
}
