package com.e1c.g5rt.appengine.esb.common.binding;

import com.e1c.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Результат разбора выражения.
 */
public final class ParsingResult
{
  /** Тип ошибки разбора. */
  public enum ErrorType
  {
    /** Неизвестное свойство. */
    UNKNOWN_PROPERTY,
    /** Свойство не однозначно определено. */
    AMBIGUOUS_PROPERTY,
    /** Ошибка синтаксиса. */
    SYNTAX_ERROR,
  }

  /** Ошибка разбора. */
  public static final class ParsingError
  {
    /** Тип ошибки. */
    private final ErrorType type;
    /** Текст ошибки. */
    private final String message;
    /** Детальное описание ошибки. */
    @Nullable
    private final String detail;

    /**
     * Конструктор, создающий ошибку с типом type, текстом message и без детального описания.
     * См. {@link #ParsingError(ErrorType, String, String)}.
     *
     * @param type тип ошибки, не {@code null}
     * @param message текст сообщения об ошибке, не {@code null}
     */
    public ParsingError(ErrorType type, String message)
    {
      // Errors built this way have a null detail, so getDetail returns null for them.
      this(type, message, null);
    }

    /**
     * Конструктор, создающий ошибку с типом type, текстом message и детальным описанием detail.
     *
     * @param type Тип ошибки.
     * @param message Сообщение об ошибке.
     * @param detail Текст детального описания ошибки, может быть {@code null}.
     */
    public ParsingError(
        ErrorType type,
        String message,
        String detail)
    {
      this.type = type;
      this.message = message;
      this.detail = detail;
    }

    /**
     * Тип ошибки.
     *
     * @return тип ошибки
     */
    public ErrorType getType()
    {
      return type;
    }

    /**
     * Текст сообщения об ошибке.
     *
     * @return текст, не {@code null}
     */
    public String getMessage()
    {
      return this.message;
    }

    /**
     * Детальное описание ошибки.
     *
     * @return детальное описание или {@code null}
     */
    @Nullable
    public String getDetail()
    {
      return this.detail;
    }
  }

  /**
   * Создание структуры, включающей единственную нетипизированную переменную или подстроку, не содержащую других переменных.
   *
   * @param text исходный текст, не {@code null}
   * @return новый экземпляр, не {@code null}
   */
  public static ParsingResult ofUntyped(String text)
  {
    // The whole text becomes one variable with no type and no name, so getSingleVariable returns
    // it and getParameterVariable returns null.
    ParsedVariable untyped = ParsedVariable.ofUnbound(text);

    // Because multiple is false and the list has exactly one element, isSingleVariable is true and
    // get(0) in getSingleVariable is in range.
    return new ParsingResult(text,
        Collections.<ParsingError>emptyList(),
        List.of(untyped),
        false);
  }

  /**
   * Создание структуры, включающей несколько переменных.
   *
   * @param text исходный текст, не {@code null}
   * @param variables список переменных
   * @return новый экземпляр, не {@code null}
   */
  public static ParsingResult ofVariables(String text, List<ParsedVariable> variables)
  {
    // multiple is true whatever the list size, so even an empty or one-element list reports
    // isMultipleVariables, and getSingleVariable returns null.
    return new ParsingResult(text,
        Collections.<ParsingError>emptyList(),
        variables,
        true);
  }

  /**
   * Создание структуры, включающей единственную переменную на основании разобранного выражения полностью
   *
   * @param text - текст выражения
   * @param variable - результат разбора, переменная
   * @return разобранный результат {@code ParsingResult}
   */
  public static ParsingResult ofVariable(String text, ParsedVariable variable)
  {
    // singletonList is immutable, so callers cannot add to the variables of this result.
    return new ParsingResult(text,
        Collections.<ParsingError>emptyList(),
        Collections.singletonList(variable),
        false);
  }

  /**
   * Конструкция результата с ошибкой.
   *
   * @param text текст, содержащий ошибки, не {@code null}
   * @param errors список ошибок, не {@code null}
   * @return {@code ParsingResult} разобранный результат
   */
  public static ParsingResult ofErrors(String text, List<ParsingError> errors)
  {
    // With errors present, isSingleVariable and isMultipleVariables are both false, so the empty
    // variables list is never indexed.
    return new ParsingResult(text, errors, Collections.<ParsedVariable>emptyList(), false);
  }

  /** Текст, в котором выполнялся разбор. */
  private final String source;
  /** Переменные. */
  private final List<ParsedVariable> variables;
  /** Ошибки разбора. */
  private final List<ParsingError> errors;
  /** Признак присутствия нескольких переменных в разобранном выражении. */
  private final boolean multiple;


  /**
   * Создание объекта с информацией об ошибках разбора, о связанных переменных, об исходном тексте
   * и о том, содержит ли текст несколько переменных.
   *
   * @param source текст, не {@code null}
   * @param errors список ошибок, не {@code null}
   * @param variables список связанных переменных, не {@code null}
   * @param multiple признак нескольких переменных
   */
  public ParsingResult(
      String source,
      List<ParsingError> errors,
      List<ParsedVariable> variables,
      boolean multiple)
  {
    // The lists are stored as passed, not copied, so later changes made through the caller's
    // references show up here.
    this.source = source;
    this.errors = errors;
    this.variables = variables;
    this.multiple = multiple;
  }

  /**
   * Возвращает исходный текст разбираемого выражения.
   *
   * @return текст, не {@code null}
   */
  public String getSource()
  {
    return source;
  }

  /**
   * Проверяет, были ли ошибки.
   *
   * @return {@code true}, если есть ошибки
   */
  public boolean hasErrors()
  {
    return !getErrors().isEmpty();
  }

  /**
   * Проверяет, содержит ли текст единственную переменную или подстроку.
   *
   * @return {@code true}, если содержит только одну переменную
   */
  public boolean isSingleVariable()
  {
    // A result built directly with multiple false and no errors must hold at least one variable,
    // because getSingleVariable then reads element 0.
    return getErrors().isEmpty() && !multiple;
  }

  /**
   * Проверяет, содержит ли текст несколько переменных.
   *
   * @return {@code true}, если нет ошибок и результат отмечен как содержащий несколько переменных
   */
  public boolean isMultipleVariables()
  {
    return getErrors().isEmpty() && multiple;
  }

  /**
   * Возвращает список ошибок разбора.
   *
   * @return список, не {@code null}
   */
  public List<ParsingError> getErrors()
  {
    return errors;
  }

  /**
   * Возвращает список переменных, обнаруженных в разбираемом выражении.
   *
   * @return список, не {@code null}
   */
  public List<ParsedVariable> getVariables()
  {
    return variables;
  }

  /**
   * Возвращает единственную переменную, если она присутствует в разбираемом выражении.
   *
   * @return переменная или {@code null}
   */
  @Nullable
  public ParsedVariable getSingleVariable()
  {
    if (isSingleVariable())
      return getVariables().get(0);
    else
      return null;
  }

  /**
   * Возвращает единственную переменную, если она присутствует в разбираемом выражении
   * и при этом она является параметром.
   *
   * @return переменная или {@code null}
   */
  @Nullable
  public ParsedVariable getParameterVariable()
  {
    final ParsedVariable variable = getSingleVariable();
    // Returns null when the single variable has no type or is a participant.
    if (variable != null && variable.isParameter())
      return variable;
    else
      return null;
  }

  /**
   * Список имён параметров, упоминаемых в выражении, в порядке появления в выражении.
   *
   * @return считанные имена, не {@code null}
   */
  public List<String> getParameterNames()
  {
    // Duplicates are kept, so a parameter mentioned twice appears twice in the list; participants
    // and untyped variables are dropped.
    return variables.stream()
        .filter(ParsedVariable::isParameter)
        .map(ParsedVariable::getName)
        .collect(Collectors.toList());
  }
}
