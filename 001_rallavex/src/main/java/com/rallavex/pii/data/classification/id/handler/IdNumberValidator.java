/*
 * Validates an ID number: null or empty input fails, only lengths 15 or 18 pass, and the rest is
 * decided by IdNumberUtils.validateCard.
 */
package com.rallavex.pii.data.classification.id.handler;

import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class IdNumberValidator {

    private static final Set<Integer> ID_NO_LENGTH_RULE = Sets.newHashSet(15, 18);

    public static boolean validate(String idNo) {
        if (StringUtils.isEmpty(idNo)){
            return false;
        }
        // Length counts raw chars, so a 16-char input returns false before any card check runs.
        if (!ID_NO_LENGTH_RULE.contains(idNo.length())) {
            return false;
        }
        return IdNumberUtils.validateCard(idNo);
    }
}
