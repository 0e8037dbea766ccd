package com.e1c.g5rt.appengine.esb.common.binding;

import com.e1c.annotations.Nullable;

/**
 * Описание переменной, упоминаемой в разбираемом выражении.
 * Объекты этого класса создаются как результаты разбора выражения.
 */
public final class ParsedVariable
{
  /**
   * Создание объекта для описания переменной, тип ссылки на которую
   * не определён.
   *
   * @param text часть исходного текста, не {@code null}
   * @return новый экземпляр, не {@code null}
   */
  public static ParsedVariable ofUnbound(String text)
  {
    // Both type and name are null, so isUntyped is true, getName returns null, and the parameter
    // and participant checks are false.
    return new ParsedVariable(text, null, null);
  }

  /**
   * text is the fragment of the source expression and name is the parameter name;
   * getParameterNames in ParsingResult reads this name.
   */
  public static ParsedVariable ofParameter(String text, String name)
  {
    return new ParsedVariable(text, VariableType.PARAMETERS, name);
  }


  public static ParsedVariable ofParticipant(String text, String name)
  {
    return new ParsedVariable(text, VariableType.PARTICIPANT, name);
  }




  /** Тип ссылки. */
  @Nullable
  private final VariableType variableType;
  /** Имя параметра. */
  @Nullable
  private final String name;
  /** Текст переменной в исходном выражении. */
  private final String text;

  /**
   * Конструктор класса.
   *
   * @param type вариант ссылки, может быть {@code null}
   * @param name имя, может быть {@code null}
   * @param text текст с переменной, не {@code null}
   */
  private ParsedVariable(String text, VariableType type, String name)
  {
    // The argument order is text, type, name, unlike the javadoc order; instances come only from
    // the factories above.
    this.variableType = type;
    this.name = name;
    this.text = text;
  }



  /**
   * Проверяет, что тип ссылки не определён.
   *
   * @return {@code true}, если тип ссылки не определён
   */
  public boolean isUntyped()
  {
    // At most one of isUntyped, isParameter and isParticipant is true, since each tests a single
    // value of variableType.
    return this.variableType == null;
  }

  /**
   * Проверяет, является ли переменная ссылкой на параметр.
   *
   * @return {@code true}, если является ссылкой на параметр
   */
  public boolean isParameter()
  {
    return this.variableType == VariableType.PARAMETERS;
  }

  /**
   * Проверяет, является ли переменная ссылкой на участника.
   *
   * @return {@code true}, если является ссылкой на участника
   */
  public boolean isParticipant()
  {
    return this.variableType == VariableType.PARTICIPANT;
  }

  /**
   * Исходный текст, относящийся к переменной.
   *
   * @return текст, не {@code null}
   */
  public String getText()
  {
    return text;
  }

  /**
   * Имя переменной.
   *
   * @return значение или {@code null}
   */
  @Nullable
  public String getName()
  {
    return name;
  }

  /**
   * Возвращает вариант ссылки.
   *
   * @return значение или {@code null}
   */
  @Nullable
  public VariableType getVariableType()
  {
    return variableType;
  }
}
