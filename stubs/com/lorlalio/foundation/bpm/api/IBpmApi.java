/*
 * Stand-in for the approval platform's API, which is not published: the one call this project
 * makes. LocalBpmApi implements it.
 */
package com.lorlalio.foundation.bpm.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

public interface IBpmApi {

    CommonResponse<String> doSubmit(Map<String, Object> params);
}
