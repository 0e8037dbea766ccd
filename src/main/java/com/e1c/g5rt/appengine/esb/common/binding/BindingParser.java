package com.e1c.g5rt.appengine.esb.common.binding;

import com.e1c.g5rt.types.utils.NamespaceTerm;

import java.util.List;
import java.util.Set;

/**
 * Разборщик (парсер) выражений связывания параметров.
 */
public interface BindingParser
{
  /**
   * Разбор выражения для получения описания связанных переменных.
   * Переменные в этой стадии разбора не включены в конкретный контекст,
   * который уточнил бы возможные варианты их интерпретации.
   *
   * @param expression выражение, которое может использоваться для вычисления значения атрибута, в общем случае,
   *                   может содержать несколько переменных
   * @return заполненный экземпляр с результатом {@code ParsingResult}
   */
  ParsingResult parseExpression(String expression);

  /**
   * Разрешение имён, использованных в выражениях связывания.
   *
   * <p>
   * Первая стадия разбора выполняется методом {@link #parseExpression(java.lang.String)}.
   * Она распознаёт структуру выражения связывания, но при этом
   * не определяет типы переменных и выражений.
   * </p>
   *
   * <p>
   * Функция {@code resolveNames(result, importedAliases)} выполняет
   * привязку выражения к контексту.
   * </p>
   *
   * @param parsedResult результат первой стадии разбора, не {@code null}
   * @param customFunctionCaseNames список терминов пространств имён, не {@code null}
   * @param importedAliases список псевдонимов, введённых в вызывающем коде,
   *        не {@code null}
   * @return заполненный экземпляр ParsingResult, не {@code null}
   */
  ParsingResult resolveNames(
      ParsingResult parsedResult,
      List<NamespaceTerm> customFunctionCaseNames,
      Set<String> importedAliases);
}
