/*
 * Holds prebidding results as a list of string-keyed maps with nullable values.
 */
package com.drabenex.xmediator.core.api.entities

class PrebiddingResults(val results: List<Map<String, Any?>>)
