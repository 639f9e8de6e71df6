/*
 * Validates a request by checking its query definition, which may also fill in missing query
 * values.
 */
package com.ixsadex.search.dsl.validators;

import com.ixsadex.search.dsl.request.DslRequest;

public class DslRequestValidator {

  private DslRequestValidator() {
  }

  public static void validate(DslRequest dslRequest) {
    QueryDefinitionValidator.validate(dslRequest.getQueryDefinition());
  }
}
