// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.poi.PoiSearch): the place search. The app
// only declares a field of it; no search is made.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
}
