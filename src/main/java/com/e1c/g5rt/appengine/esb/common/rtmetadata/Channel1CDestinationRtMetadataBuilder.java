/*
 * Collects an id, a name, a description, optional metricsUpdate text and a list of updating
 * metrics, then serves as the finished metadata itself. Values come from the fluent setters, from
 * create(source) copying another instance, or from setFieldValue keyed by getter name. build()
 * checks the required fields, freezes the metric list, sets the lock and returns this; after that,
 * every mutator throws RtMetadataLockedException. Equality and hashing call build() first, so they
 * lock the builder and fail on an incomplete one.
 */
package com.e1c.g5rt.appengine.esb.common.rtmetadata;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdCollections;
import com.e1c.g5rt.appengine.core.mdd.model.collections.MdList;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadataBuilder;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IStructurallyComparable;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataFieldNotInitializedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.RtMetadataLockedException;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.StructuralComparison;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Builder для создания экземпляров IChannel1CDestinationRtMetadata.
 */
public final class Channel1CDestinationRtMetadataBuilder implements
    IRtMetadataBuilder,
    IStructurallyComparable,
    IChannel1CDestinationRtMetadata
{
  /**
   * Required: build() rejects a null id, as it does a null name or description.
   */
  private UUID id;

  private String name;

  private String description;

  /**
   * Optional: the only scalar field build() leaves unchecked, so it may still be null after
   * locking.
   */
  private String metricsUpdate;

  /**
   * Stays null until a metric is added or a non-empty list is set; null stands for empty, and
   * getUpdatingMetrics hides the difference from callers.
   */
  private MdList<IUpdatingMetricRtMetadata> updatingMetrics;

  /**
   * Флаг заблокированности builder-а.
   * Builder становится заблокированным после вызова метода {@link #build()}.
   * Пока флаг заблокированности установлен, все методы,
   * изменяющие данные объектов, бросают исключение {@link RtMetadataLockedException}.
   */
  private boolean _locked = false;

  /**
   * Private, so instances come only from the create factories.
   */
  private Channel1CDestinationRtMetadataBuilder()
  {
  }

  /**
   * Like every mutator, calls checkNotLocked before touching state, so a locked builder is left
   * unchanged when the exception is thrown.
   */
  public Channel1CDestinationRtMetadataBuilder setId(UUID value)
  {
    checkNotLocked();

    id = value;
    return this;
  }


  @Override
  public UUID getId()
  {
    return id;
  }



  public Channel1CDestinationRtMetadataBuilder setName(String value)
  {

    checkNotLocked();

    name = value;
    return this;
  }


  @Override
  public String getName()
  {
    return name;
  }



  public Channel1CDestinationRtMetadataBuilder setDescription(String value)
  {

    checkNotLocked();

    description = value;
    return this;
  }


  @Override
  public String getDescription()
  {
    return description;
  }



  public Channel1CDestinationRtMetadataBuilder setMetricsUpdate(@Nullable String value)
  {

    checkNotLocked();

    metricsUpdate = value;
    return this;
  }


  @Override
  public String getMetricsUpdate()
  {
    return metricsUpdate;
  }



  /**
   * Добавляет новый дочерний builder метрики и возвращает его для продолжения построения.
   *
   * @return builder дочернего объекта
   */
public UpdatingMetricRtMetadataBuilder addUpdatingMetrics()
  {

    checkNotLocked();

    // The list is created lazily on the first add, as a wrapMutable view over a fresh ArrayList.
    if (updatingMetrics == null)
    {
      updatingMetrics = MdCollections.wrapMutable(new ArrayList<>());
    }

    // The child is appended unbuilt and then returned, so the caller fills it in afterwards; it
    // stays in the list even if never completed.
    UpdatingMetricRtMetadataBuilder result = UpdatingMetricRtMetadataBuilder.create();

    ((List<IUpdatingMetricRtMetadata>)updatingMetrics).add(result);
    return result;
  }


  /**
   * Appends an existing metric and returns this builder, not the metric, for chaining.
   */
  public Channel1CDestinationRtMetadataBuilder addUpdatingMetrics(IUpdatingMetricRtMetadata value)
  {

    checkNotLocked();

    if (updatingMetrics == null)
    {
      updatingMetrics = MdCollections.wrapMutable(new ArrayList<>());
    }

    ((List<IUpdatingMetricRtMetadata>)updatingMetrics).add(value);

    return this;
  }


  /**
   * An empty list is stored as null, while a non-empty list is stored as the same object rather
   * than a copy; a null argument fails on isEmpty with NullPointerException.
   */
  public Channel1CDestinationRtMetadataBuilder setUpdatingMetrics(MdList<IUpdatingMetricRtMetadata> updatingMetrics)
  {

    checkNotLocked();

    if (updatingMetrics.isEmpty())
    {
      this.updatingMetrics = null;
      return this;
    }

    this.updatingMetrics = updatingMetrics;
    return this;
  }


  /**
   * Never returns null: an absent list comes back as MdList.empty(), so callers need no null
   * check.
   */
  @Override
  public MdList<IUpdatingMetricRtMetadata> getUpdatingMetrics()
  {
    if (updatingMetrics == null)
    {
      return MdList.empty();
    }

    return updatingMetrics;
  }



  /**
   * Returns an empty, unlocked builder; id, name and description must be set before build()
   * succeeds.
   */
  public static Channel1CDestinationRtMetadataBuilder create()
  {
    return new Channel1CDestinationRtMetadataBuilder();
  }

  /**
   * Создаёт builder, инициализируя его значениями
   * из переданного источника.
   *
   * @param source источник значений
   * @return новый builder
   */
  public static Channel1CDestinationRtMetadataBuilder create(IChannel1CDestinationRtMetadata source)
  {
    // Fields are assigned directly, bypassing the setters, so an empty source list is kept rather
    // than normalized to null, and the source's list is copied into a new one.
    Channel1CDestinationRtMetadataBuilder res = create();
    res.id = source.getId();
    res.name = source.getName();
    res.description = source.getDescription();
    res.metricsUpdate = source.getMetricsUpdate();
    res.updatingMetrics = MdCollections.wrapMutable(new ArrayList<>(source.getUpdatingMetrics()));
    return res;
  }

  public void rewrapCollections()
  {

  }

  /**
   * Returns this as the finished metadata. Required fields are checked in the order id, name,
   * description, and the first null one is named in RtMetadataFieldNotInitializedException with
   * nothing locked; only when all pass is the list frozen and the lock set.
   */
  public IChannel1CDestinationRtMetadata build()
  {
    if (_locked)
    {
      // Повторный вызов build() должен просто вернуть себя.
      return this;
    }

    if (id == null)
    {
      throw new RtMetadataFieldNotInitializedException("id");
    }


    if (name == null)
    {
      throw new RtMetadataFieldNotInitializedException("name");
    }


    if (description == null)
    {
      throw new RtMetadataFieldNotInitializedException("description");
    }


    // A null list is left null, since the getter already reports it as empty.
    if (updatingMetrics != null)
    {
      updatingMetrics = MdCollections.unmodifiable(updatingMetrics);
    }

    // Set last, so a failed check above leaves the builder still editable for another attempt.
    _locked = true;

    return this;
  }

  /**
   * Shared guard for all mutators, including setFieldValue and both add methods.
   */
  private void checkNotLocked()
  {
    if (_locked)
    {
      throw new RtMetadataLockedException();
    }
  }

  /**
   * Sets one field by the name of its getter, e.g. "getName", casting value to that field's type;
   * a wrong type throws ClassCastException and an unknown name throws IllegalArgumentException, in
   * both cases with no field changed.
   */
  public void setFieldValue(String fieldName, Object value)
  {
    checkNotLocked();

    if (fieldName.equals("getId"))
    {
      id = (UUID)value;
    }
    else

    if (fieldName.equals("getName"))
    {
      name = (String)value;
    }
    else

    if (fieldName.equals("getDescription"))
    {
      description = (String)value;
    }
    else

    if (fieldName.equals("getMetricsUpdate"))
    {
      metricsUpdate = (String)value;
    }
    else

    if (fieldName.equals("getUpdatingMetrics"))
    {

      // As in setUpdatingMetrics, an empty list becomes null; value must not be null here, or
      // isEmpty throws.
      final MdList<IUpdatingMetricRtMetadata> valueCollection = (MdList)value;
      if (valueCollection.isEmpty())
      {
        updatingMetrics = null;
      }
      else
      {
        updatingMetrics = valueCollection;
      }
    }
    else
    {
      throw new IllegalArgumentException("Unknown field: " + fieldName);
    }

  }

  /**
   * Calling build() first means comparing locks this builder and throws
   * RtMetadataFieldNotInitializedException if id, name or description is unset.
   */
  @Override
  public boolean equals(Object obj)
  {
    build();
    if (obj == this)
    {
      return true;
    }

    if (obj == null)
    {
      return false;
    }

    // Any implementation of the interface can be equal, not only another builder.
    if ( !(obj instanceof IChannel1CDestinationRtMetadata))
    {
      return false;
    }

    IChannel1CDestinationRtMetadata other = (IChannel1CDestinationRtMetadata)obj;

    if (getId() == null)
    {
      if (other.getId() != null)
      {
        return false;
      }
    }
    else if (!id.equals(other.getId()))
    {
      return false;
    }

    if (getName() == null)
    {
      if (other.getName() != null)
      {
        return false;
      }
    }
    else if (!name.equals(other.getName()))
    {
      return false;
    }

    if (getDescription() == null)
    {
      if (other.getDescription() != null)
      {
        return false;
      }
    }
    else if (!description.equals(other.getDescription()))
    {
      return false;
    }

    if (getMetricsUpdate() == null)
    {
      if (other.getMetricsUpdate() != null)
      {
        return false;
      }
    }
    else if (!metricsUpdate.equals(other.getMetricsUpdate()))
    {
      return false;
    }

    // Both sides are read through getUpdatingMetrics, so an empty list held as null on one side
    // and as an empty copy on the other, as create(source) can produce, still compares equal.
    if (getUpdatingMetrics() == null)
    {
      if (other.getUpdatingMetrics() != null)
      {
        return false;
      }
    }
    else
    {
      if (other.getUpdatingMetrics() == null)
      {
        return false;
      }

      // Walks both lists in step: elements at each position must be structurally equivalent, and a
      // list that runs out first, on either side, makes the objects unequal.
      Iterator<IUpdatingMetricRtMetadata> thisItr = getUpdatingMetrics().iterator();
      Iterator<IUpdatingMetricRtMetadata> otherItr = other.getUpdatingMetrics().iterator();
      while (thisItr.hasNext())
      {
        if (!otherItr.hasNext())
        {
          return false;
        }
    
        // Only this side's element is cast to IStructurallyComparable, so this list's elements
        // must implement it or a ClassCastException follows.
        if (!StructuralComparison.isEquivalent((IStructurallyComparable)thisItr.next(), otherItr.next()))
        {
          return false;
        }
      }
    
      if (otherItr.hasNext())
      {
        return false;
      }
      
    }


    return true;
  }


  /**
   * Runs the same checks as equals, including the build() call and its locking.
   */
  @Override
  public boolean isEquivalentTo(Object obj)
  {
    build();
    if (obj == this)
    {
      return true;
    }

    if (obj == null)
    {
      return false;
    }

    if ( !(obj instanceof IChannel1CDestinationRtMetadata))
    {
      return false;
    }

    IChannel1CDestinationRtMetadata other = (IChannel1CDestinationRtMetadata)obj;

    if (getId() == null)
    {
      if (other.getId() != null)
      {
        return false;
      }
    }
    else if (!id.equals(other.getId()))
    {
      return false;
    }

    if (getName() == null)
    {
      if (other.getName() != null)
      {
        return false;
      }
    }
    else if (!name.equals(other.getName()))
    {
      return false;
    }

    if (getDescription() == null)
    {
      if (other.getDescription() != null)
      {
        return false;
      }
    }
    else if (!description.equals(other.getDescription()))
    {
      return false;
    }

    if (getMetricsUpdate() == null)
    {
      if (other.getMetricsUpdate() != null)
      {
        return false;
      }
    }
    else if (!metricsUpdate.equals(other.getMetricsUpdate()))
    {
      return false;
    }

    if (getUpdatingMetrics() == null)
    {
      if (other.getUpdatingMetrics() != null)
      {
        return false;
      }
    }
    else
    {
      if (other.getUpdatingMetrics() == null)
      {
        return false;
      }

      Iterator<IUpdatingMetricRtMetadata> thisItr = getUpdatingMetrics().iterator();
      Iterator<IUpdatingMetricRtMetadata> otherItr = other.getUpdatingMetrics().iterator();
      while (thisItr.hasNext())
      {
        if (!otherItr.hasNext())
        {
          return false;
        }
    
        if (!StructuralComparison.isEquivalent((IStructurallyComparable)thisItr.next(), otherItr.next()))
        {
          return false;
        }
      }
    
      if (otherItr.hasNext())
      {
        return false;
      }
      
    }


    return true;
  }

  /**
   * Starts at 58 and folds in each non-null field as result = 31 * result + hash, then each
   * metric's structural hash in list order; with metricsUpdate null and no metrics the result is
   * ((1798 + idHash) * 31 + nameHash) * 31 + descriptionHash.
   */
  @Override
  public int hashCode()
  {
    build();
    final int prime = 31;
    int result = 58;

    if (id != null)
    {
      result = prime * result + id.hashCode();
    }

    if (name != null)
    {
      result = prime * result + name.hashCode();
    }

    if (description != null)
    {
      result = prime * result + description.hashCode();
    }

    if (metricsUpdate != null)
    {
      result = prime * result + metricsUpdate.hashCode();
    }

    // Each metric is hashed structurally, in line with the structural element comparison used by
    // equals.
    if (getUpdatingMetrics() != null)
    {
      for (IUpdatingMetricRtMetadata item : getUpdatingMetrics())
      {
        result = prime * result + StructuralComparison.structuralHashCode((IStructurallyComparable)item);
      }
    }


    return result;
  }

  /**
   * Computes the same value as hashCode, with the same build() call first.
   */
  @Override
  public int structuralHashCode()
  {
    build();
    final int prime = 31;
    int result = 58;

    if (id != null)
    {
      result = prime * result + id.hashCode();
    }

    if (name != null)
    {
      result = prime * result + name.hashCode();
    }

    if (description != null)
    {
      result = prime * result + description.hashCode();
    }

    if (metricsUpdate != null)
    {
      result = prime * result + metricsUpdate.hashCode();
    }

    if (getUpdatingMetrics() != null)
    {
      for (IUpdatingMetricRtMetadata item : getUpdatingMetrics())
      {
        result = prime * result + StructuralComparison.structuralHashCode((IStructurallyComparable)item);
      }
    }


    return result;
  }


  /**
   * Delegates to build(), so it validates the fields, locks the builder and returns this builder.
   */
  public IRtMetadata toRtMetadata()
  {
  	return this.build();
  }
}
