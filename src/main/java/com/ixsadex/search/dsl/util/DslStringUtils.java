/*
 * Turns objects, mainly query trees, into compact strings built by reflection.
 * toStringWithAttributes wraps the object in DSLToStringBuilder, which drops null fields, empty
 * collections, false primitive flags and fields named "type". The shared DSLToStringStyle formats
 * what is left. It sends any nested Query value back through toStringWithAttributes, so every
 * level is filtered the same way. It labels objects by an accessible TYPE field when one has a
 * value, and it escapes control and non-ASCII characters in string values.
 */
package com.ixsadex.search.dsl.util;

import com.ixsadex.search.dsl.request.query.Query;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.builder.RecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.text.translate.AggregateTranslator;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import org.apache.commons.lang3.text.translate.EntityArrays;
import org.apache.commons.lang3.text.translate.JavaUnicodeEscaper;
import org.apache.commons.lang3.text.translate.LookupTranslator;

public class DslStringUtils {

  private DslStringUtils() {
  }

  /**
   * @param ofInterest An object to represent all its fields in a recursive string
   * @return String representation of the object
   */
  public static String toStringWithAttributes(Object ofInterest) {
    // A null object gives null, not a placeholder text.
    if (ofInterest == null) {
      return null;
    }

    ReflectionToStringBuilder builder = new DSLToStringBuilder(ofInterest);

    return builder.toString();
  }

  public static List<String> queriesToStrings(List<Query> dslFilters) {
    // A null list throws on stream(), while null elements become null entries in the result.
    return dslFilters.stream().map(DslStringUtils::toStringWithAttributes).collect(Collectors.toList());
  }

  private static class DSLToStringBuilder extends ReflectionToStringBuilder {

    /**
     * Kept because accept reads each candidate field's value from this same instance.
     */
    private Object object;

    public DSLToStringBuilder(Object object) {
      super(object, dslToStringStyle);
      this.object = object;
    }

    @Override
    protected boolean accept(Field field) {

      try {
        // The null check comes first, so the collection cast and boolean unboxing below never see
        // null.
        if (field.get(object) == null) {
          return false;
        }
        if (Collection.class.isAssignableFrom(field.getType())) {
          return !((Collection) field.get(object)).isEmpty();
        }

        // Only primitive boolean fields are filtered by value: false is omitted and true is shown,
        // while Boolean wrapper fields fall through.
        if (boolean.class.equals(field.getType())) {
          return (Boolean) field.get(object);
        }

        // Any field named exactly "type" is hidden, whatever its value.
        if (field.getName().equals("type")) {
          return false;
        }

        return super.accept(field);
      } catch (IllegalAccessException e) {
        return super.accept(field);
      }
    }
  }

  private static final DSLToStringStyle dslToStringStyle = new DSLToStringStyle();

  private static class DSLToStringStyle extends RecursiveToStringStyle {

    public DSLToStringStyle() {
      // Objects print in braces and arrays in brackets, with short class names and no identity
      // hash, for example Name{field=value,other=1}.
      setUseShortClassName(true);
      setUseIdentityHashCode(false);

      setArrayEnd("]");
      setArrayStart("[");

      setContentEnd("}");
      setContentStart("{");
    }

    /**
     * Limits recursive expansion to Query types; other objects are appended by the base style.
     */
    protected boolean accept(final Class<?> clazz) {
      return Query.class.isAssignableFrom(clazz);
    }

    @Override
    public void appendDetail(final StringBuffer buffer, final String fieldName, final Object value) {

      // Query values go back through toStringWithAttributes, so nested queries get the same field
      // filtering.
      if (!ClassUtils.isPrimitiveWrapper(value.getClass()) && !String.class.equals(value.getClass())
          && accept(value.getClass())) {
        // if its a query we go for the nested "toString"
        buffer.append(toStringWithAttributes(value));
      } else {
        // if it's a string we escape it first before passing it on
        Object escaped = value instanceof String ? escapeUnprintable((String) value) : value;
        super.appendDetail(buffer, fieldName, escaped);
      }
    }

    protected void appendDetail(final StringBuffer buffer, final String fieldName, final Collection<?> coll) {
      // Collections print as their element array, using the bracket delimiters set in the
      // constructor.
      appendDetail(buffer, fieldName, coll.toArray());
    }

    @Override
    protected void appendClassName(final StringBuffer buffer, final Object object) {

      // Looks up an accessible field named TYPE; if it is absent, null or unreadable, the short
      // class name is used instead.
      Field field = FieldUtils.getField(object.getClass(), "TYPE");

      if (field == null) {
        super.appendClassName(buffer, object);
        return;
      }

      try {
        Object type = field.get(object);
        if (type == null) {
          super.appendClassName(buffer, object);
        } else {
          buffer.append(type);
        }
      } catch (IllegalAccessException e) {
        super.appendClassName(buffer, object);
      }
    }
  }

  public static String escapeUnprintable(String input) {
    return ESCAPE_UNPRINTABLE.translate(input);
  }

  private static final CharSequenceTranslator ESCAPE_UNPRINTABLE =
      new AggregateTranslator(new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE()),
          JavaUnicodeEscaper.outsideOf(32, 127));
}
