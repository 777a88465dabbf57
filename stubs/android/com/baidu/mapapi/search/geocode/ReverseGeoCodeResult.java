package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu Map SDK (not served): reverse geocoding answer (never produced here).

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
